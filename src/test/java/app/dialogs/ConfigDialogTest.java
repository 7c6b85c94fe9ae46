package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.AppTestBase;
import app.viewmodel.ConfigViewModel;
import app.databinding.FragmentConfigBindingImpl;
import app.handlers.ConfigFragment;
import app.model.ConfigItem;
import app.ui.SingleUseEvent;

import com.quatanix.presenter.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Choosing a server config in the config dialog and importing a config, through the main screen. */
public class ConfigDialogTest extends AppTestBase {
    /**
     * The category object is embedded whole in each config, so every category built from it has
     * the colour white.
     */
    private static final String CATEGORY = "{\"id\":%d,\"user_id\":\"1\",\"name\":\"%s\",\"status\":\"ACTIVE\",\"sorter\":%d,\"color\":\"#FFFFFFFF\"}";
    /**
     * It takes six format arguments in this order: config id, config name, category id, category
     * name, category sorter, config sorter.
     */
    private static final String CONFIG = "{\"id\":%d,\"name\":\"%s\",\"category\":" + CATEGORY + ",\"sorter\":%d,\"status\":\"ACTIVE\",\"mode\":\"SSH_DIRECT\",\"serverHost\":\"127.0.0.1\"}";

    private MainActivity activity;

    /** The backend serves the first n sample configs, then these extra ones. */
    private static void serveConfigs(int n, String... extra) throws IOException {
        // Every file already served is deleted first, so the backend serves only what this call
        // writes. The configs directory must exist, because listFiles returns null for a missing
        // one.
        Path configs = data.resolve("configs");
        for (File file : configs.toFile().listFiles()) {
            file.delete();
        }
        File[] samples = new File("stubs/backend/data/configs").listFiles();
        // listFiles gives no fixed order, so the samples are sorted by path to make "the first n"
        // the same on every run. n must not exceed the number of samples.
        Arrays.sort(samples);
        for (int i = 0; i < n; i++) {
            Files.copy(samples[i].toPath(), configs.resolve(samples[i].getName()));
        }
        for (int i = 0; i < extra.length; i++) {
            // The files are named 910.json for i = 0 up to 918.json for i = 8.
            Files.writeString(configs.resolve("9" + (10 + i) + ".json"), extra[i]);
        }
    }

    private ConfigViewModel start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ConfigViewModel viewModel = activity.getServerViewModel();
        // The app syncs the server configs on start (no stored version: no confirmation).
        waitFor(() -> viewModel.getConfigsLiveData().getValue() != null && !viewModel.getConfigsLiveData().getValue().isEmpty());
        return viewModel;
    }

    private TextView selectButton() {
        return ((FragmentConfigBindingImpl) ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).binding).configButton;
    }

    /** The default config as the app reads it back from its database. */
    private static ConfigItem storedDefault(ConfigViewModel viewModel) {
        try {
            // The suspend use case is called from Java by handing it the coroutine's continuation.
            // Running on IO keeps the Room read off the main thread.
            return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> viewModel.getGetConfigVersionFromLocalUseCase().invoke(c));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * This searches depth first and returns the parent of the first TextView whose text equals the
     * given text, or null if there is none. The callers read the title as child 0 of that row.
     */
    private static View rowOf(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View row = rowOf(((android.view.ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The select button opens the synced configs grouped by category, both sorted; a tap selects and stores one. */
    @Test
    public void chooseConfigFromTheDialog() throws IOException {
        String[] extra = new String[9];
        // All eight configs go into category "Extra" (id 3, category sorter 0) with config sorter
        // 8 - i. X7 gets sorter 1 and X0 gets sorter 8, so the expected order X7 … X0 follows the
        // sorter, not the id or the name.
        for (int i = 0; i < 8; i++) {
            extra[i] = String.format(CONFIG, 10 + i, "X" + i, 3, "Extra", 0, 8 - i);
        }
        // This config joins the sample category "Brasil" (id 1, category sorter 1), which comes
        // after "Extra" with sorter 0.
        extra[8] = String.format(CONFIG, 20, "Brasil Late", 1, "Brasil", 1, 0);
        serveConfigs(3, extra);
        // A stored scroll position is set before start, so the dialog must restore it to 200
        // below.
        RuntimeEnvironment.getApplication().getSharedPreferences("scroll_position", 0).edit().putInt("scroll_position_y", 200).commit();
        ConfigViewModel viewModel = start(null);
        ConfigDialogFragment fragment = (ConfigDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogConfig");
        selectButton().performClick();
        waitFor(() -> fragment.dialog.isShowing());
        // Each category title is followed by its configs.
        assertEquals(Arrays.asList("Extra", "X7", "X6", "X5", "X4", "X3", "X2", "X1", "X0", "Brasil", "Brasil Late", "Brasil SSH", "Brasil SSL", "USA", "USA V2Ray"),
                texts(fragment.dialog.getWindow().getDecorView()));
        assertEquals(Color.WHITE, ((TextView) ((android.view.ViewGroup) rowOf(fragment.dialog.getWindow().getDecorView(), "X7")).getChildAt(0)).getCurrentTextColor());
        // The sample category "Brasil" carries the default colour #08041C6D: a background tint, the title is in the text colour.
        View brasil = rowOf(fragment.dialog.getWindow().getDecorView(), "Brasil");
        assertEquals(Color.WHITE, ((TextView) ((android.view.ViewGroup) brasil).getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.argb(0x6D, 0x08, 0x04, 0x1C), ((android.graphics.drawable.ColorDrawable) brasil.getBackground()).getColor());
        assertEquals(200, fragment.binding.scrollView.getScrollY());
        // Scrolling writes the new position back to the same preference.
        fragment.binding.scrollView.scrollTo(0, 120);
        assertEquals(120, activity.getSharedPreferences("scroll_position", 0).getInt("scroll_position_y", 0));

        rowOf(fragment.dialog.getWindow().getDecorView(), "Brasil SSL").performClick();
        waitFor(() -> !fragment.dialog.isShowing() && selectButton().getText().toString().equals("Brasil SSL"));
        // The sample "Brasil SSL" has id 2, so the tap stored it as the default.
        assertEquals(2, storedDefault(viewModel).id);
    }

    /** A single stored config is selected without the dialog. */
    @Test
    public void singleConfigIsSelectedByItself() throws IOException {
        // With a single config the app selects it itself, and no tap is made.
        serveConfigs(1);
        ConfigViewModel viewModel = start(null);
        waitFor(() -> selectButton().getText().toString().equals("Brasil SSH"));
        assertEquals(1, storedDefault(viewModel).id);
    }

    private ImportConfigFragment importDialog() {
        ImportConfigFragment fragment = (ImportConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("DtDialogConfigImport");
        waitFor(() -> fragment.dialog.isShowing() && texts(fragment.dialog.getWindow().getDecorView()).contains("IMPORT"));
        return fragment;
    }

    private static ClipboardManager clipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        return clipboard;
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.addAll(texts(toast.getView()));
        }
        return texts;
    }

    /**
     * The config has id 9 and name "Imported", in category 1 "Brasil" with category sorter 1 and
     * config sorter 1.
     */
    private static final String IMPORTED = String.format(CONFIG, 9, "Imported", 1, "Brasil", 1, 1);

    /** A "vpn://" config on the clipboard is offered on resume, imported as the default config, and the clipboard emptied. */
    @Test
    public void importConfigFromTheClipboard() throws IOException {
        serveConfigs(3);
        ClipboardManager clipboard = clipboard("vpn://" + IMPORTED);
        ConfigViewModel viewModel = start(null);
        ImportConfigFragment fragment = importDialog();
        assertEquals(Arrays.asList("Import config", "Import the config from the clipboard?", "IMPORT"), texts(fragment.dialog.getWindow().getDecorView()));
        // The start sync has already posted an event. Keeping it lets the wait below tell the
        // import's own event apart from it.
        SingleUseEvent<String> synced = viewModel.configUpdated.getValue();
        // Only toasts shown after this count are checked, so the sync's toasts don't count.
        int shown = toasts().size();
        fragment.dialog.binding.positiveButton.performClick();
        waitFor(() -> selectButton().getText().toString().equals("Imported") && viewModel.configUpdated.getValue() != synced && storedDefault(viewModel) != null);
        assertEquals("LBL_CONFIG_UPDATED", viewModel.configUpdated.getValue().content);
        assertTrue(toasts().subList(shown, toasts().size()).contains("Configs updated"));
        assertTrue(!fragment.dialog.isShowing());
        // The clipboard is emptied by putting empty text on it, not by removing the clip.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Imported", storedDefault(viewModel).name);
    }

    /** A config in the activity's VIEW data is read before the clipboard; both are cleared. */
    @Test
    public void importConfigFromViewData() throws IOException {
        serveConfigs(3);
        // The clipboard holds text that would fail to import, so a successful import shows the
        // VIEW data was read instead.
        ClipboardManager clipboard = clipboard("vpn://not a config");
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("vpn://" + IMPORTED)));
        importDialog().dialog.binding.positiveButton.performClick();
        waitFor(() -> selectButton().getText().toString().equals("Imported"));
        assertNull(activity.getIntent().getData());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Text that is not a config shows the import error and keeps the dialog and the clipboard. */
    @Test
    public void importOfTextThatIsNotAConfigShowsTheError() throws IOException {
        serveConfigs(3);
        ClipboardManager clipboard = clipboard("vpn://not a config");
        start(null);
        ImportConfigFragment fragment = importDialog();
        fragment.dialog.binding.positiveButton.performClick();
        waitFor(() -> toasts().contains("Não foi possível importar a configuração"));
        // On failure the dialog stays open, the clipboard is left alone and no config is selected.
        assertTrue(fragment.dialog.isShowing());
        assertEquals("vpn://not a config", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("SELECT SERVER", selectButton().getText().toString());
    }
}
