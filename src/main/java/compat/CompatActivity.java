package compat;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

/** AppCompatActivity with its activity-result registry and the next local request code of its keys at hand. */
public abstract class CompatActivity extends AppCompatActivity {
    /** The next local request code of the result registry's keys. */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    /**
     * Field initializers run after the superclass constructors, so the registry already exists
     * when this is read.
     */
    public final ActivityResultRegistry activityResultRegistry = getActivityResultRegistry();
}
