package androidx.activity.result;

/** An activity's result: its result code h and its data. */
public final class b_2 {
    public final int h;
    public final android.content.Intent data;

    public b_2(ActivityResult result) {
        this.h = result.getResultCode();
        this.data = result.getData();
    }
}
