package app.viewmodel;

public final class ResultHolder {
    public final DeviceInfoViewModel value;

    /**
     * The view model is stored as given, with no check on null.
     */
    public ResultHolder(DeviceInfoViewModel value) {
        this.value = value;
    }
}
