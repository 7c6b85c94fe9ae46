package s7;

import io.grpc.MethodDescriptor;

/** MethodDescriptor.Builder: a/b = request/response marshallers, c = type, d = full name, e = sampled to local tracing; a() = build. */
public final class e1_2 {
    public MethodDescriptor.Marshaller a;
    public MethodDescriptor.Marshaller b;
    public MethodDescriptor.MethodType c;
    public String d;
    public boolean e;

    public h1_2 a() {
        return new h1_2(MethodDescriptor.newBuilder(a, b).setType(c).setFullMethodName(d)
                .setSampledToLocalTracing(e).build());
    }
}
