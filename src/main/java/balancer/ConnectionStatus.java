package balancer;

/** Stands in for grpc's Status: a code (0 = OK) and a description. */
public final class ConnectionStatus {
    public final int code;
    public final String description;

    public ConnectionStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
