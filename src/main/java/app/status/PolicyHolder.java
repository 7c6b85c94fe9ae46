package app.status;

import lb.ConfigValue;

public final class PolicyHolder {
    /**
     * Declared as Object, so later assignments need not be a ConfigValue.
     */
    public Object value;

    public PolicyHolder(ConfigValue value) {
        this.value = value;
    }
}
