package dispatch;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.functions.Logger;
import app.split.SplitWriter;
import app.split.SplitterRegistry;
import payload.Payload;

/** What a connection does once open: writes the payload (if any) with the split writer whose marker it holds, else whole. */
public final class ConnectionPlan {
    public final Logger logger;
    public final Payload payload;

    public ConnectionPlan(Logger logger, Payload payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public void write(Socket socket) throws IOException, InterruptedException {
        // With no payload, nothing is written and the socket is left as it is.
        if (payload == null) {
            return;
        }
        OutputStream stream = socket.getOutputStream();
        // The map's iteration order decides which splitter wins when the text holds more than one
        // key.
        for (Object entry : SplitterRegistry.splitters.entrySet()) {
            Map.Entry splitter = (Map.Entry) entry;
            if (payload.text.contains((String) splitter.getKey())) {
                ((SplitWriter) splitter.getValue()).write(stream, payload.text);
                // This path does not flush here; the split writer owns the rest of the write.
                return;
            }
        }
        // The whole text is sent as UTF-8 and flushed, so it leaves before the caller goes on.
        stream.write(payload.text.getBytes(StandardCharsets.UTF_8));
        stream.flush();
    }
}
