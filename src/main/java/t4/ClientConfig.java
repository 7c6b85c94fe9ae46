package t4;

import api.ClientSettings;

/** GMS's ClientSettings under another name. */
public class ClientConfig extends ClientSettings {
}
