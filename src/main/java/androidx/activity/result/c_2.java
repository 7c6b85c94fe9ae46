package androidx.activity.result;

/** Activity-result callback named a; activity results arrive as b_2. */
public interface c_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result instanceof ActivityResult ? new b_2((ActivityResult) result) : result);
    }
}
