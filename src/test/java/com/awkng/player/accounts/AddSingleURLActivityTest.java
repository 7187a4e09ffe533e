/*
 * Robolectric tests of the screen that saves one named stream URL. A valid save lands in the
 * single_streams table read by UserLoader, sets login_type to "single_stream" and opens
 * SingleStreamActivity. A failing save shows a dialog and gives the form back, and empty inputs
 * are marked without saving anything.
 */
package com.awkng.player.accounts;

import static com.awkng.player.accounts.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;

import app.data.UserLoader;
import app.model.SingleUrlItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddSingleURLActivityTest {

    @Test
    public void savesTheNamedUrlAndOpensTheList() throws Exception {
        AddSingleURLActivity a = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        a.nameInput.setText("Cam");
        a.urlInput.setText("http://127.0.0.1:1/live/cam.ts");
        a.findViewById(R.id.btn_submit).performClick();
        Intent next = nextStarted(a);
        assertEquals(SingleStreamActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        ArrayList<SingleUrlItem> saved = new UserLoader(a).getSingleStreams();
        assertEquals("Cam", saved.get(0).name);
        assertEquals("http://127.0.0.1:1/live/cam.ts", saved.get(0).url);
        assertEquals("single_stream", RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
    }

    @Test
    public void failedSaveShowsTheDialogAndRestoresTheForm() throws Exception {
        AddSingleURLActivity a = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        // Dropping the table makes the insert fail, which drives the error path.
        a.database.getWritableDatabase().execSQL("DROP TABLE single_streams");
        a.nameInput.setText("Cam");
        a.urlInput.setText("http://127.0.0.1:1/live/cam.ts");
        a.findViewById(R.id.btn_submit).performClick();
        Screens.waitFor(() -> Screens.dialogMessage() != null);
        assertEquals(a.getString(2131886212), Screens.dialogMessage());
        // The action button returns and the progress view hides only after the failure is handled,
        // so the test waits for that too.
        Screens.waitFor(() -> a.findViewById(R.id.action_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertTrue(a.nameInput.isEnabled());
        // Back still leads to SingleStreamActivity after a failed save.
        a.findViewById(R.id.btn_back).performClick();
        assertEquals(SingleStreamActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreMarked() {
        AddSingleURLActivity a = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        a.findViewById(R.id.btn_submit).performClick();
        assertNotNull(a.nameInput.getError());
        assertNotNull(a.urlInput.getError());
        // Both inputs are marked, and focus ends on the URL input.
        assertTrue(a.urlInput.hasFocus());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Nothing is saved when validation fails.
        assertTrue(new UserLoader(a).getSingleStreams().isEmpty());
    }
}
