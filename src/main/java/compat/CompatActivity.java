package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.d_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicInteger;

/** AppCompatActivity under the compiled code's short member names. */
public abstract class CompatActivity extends AppCompatActivity {
    /** The next local request code of the result registry's keys. */
    public final AtomicInteger o = new AtomicInteger();
    public final Registry p = new Registry();

    /** The activity-result registry; c registers a contract and its callback. */
    public final class Registry {
        public final d_2 c(String key, LifecycleOwner owner, ActivityResultContract contract, ActivityResultCallback callback) {
            return new d_2(getActivityResultRegistry().register(key, owner, contract, callback));
        }
    }
}
