/*
 * Robolectric tests that build the presenter from its factories with a chosen SharedPreferences,
 * record every state it emits, fire setting events, and check the stored values and the flags of
 * the latest state.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.state.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Java copy's presenter as the more-settings screen builds it: its module and factories. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingViewModelTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Navigator> states = new ArrayList<>();

    private MoreSettingViewModel presenter(SharedPreferences shared) {
        MoreSettingModule module = new MoreSettingModule(null);
        MoreSettingViewModel presenter = MoreSettingViewModelFactory.create(module, () -> shared, ViewStateFactory.create(module),
                ContextServiceFactory.create(module, () -> app)).get();
        // Subscribing before any event is fired lets states hold every emission in order.
        presenter.states().subscribe(states::add);
        return presenter;
    }

    private ViewState last() {
        return (ViewState) states.get(states.size() - 1);
    }

    @Test
    public void aSettingRestartsTheEdgeServiceAndALanguageShowsTheScreenAnew() {
        SharedPreferences shared = app.getSharedPreferences("org.welvitra.recentappswitcher.shared", 0);
        MoreSettingViewModel presenter = presenter(shared);

        // EmptyActionTwo writes true under the reset key and asks for the edge service restart,
        // not a panel clear.
        presenter.fire(EmptyActionTwo.INSTANCE);
        assertTrue(shared.getBoolean("reset_icon_move_when_off_key", false));
        assertTrue(last().isResetService());
        assertFalse(last().isPanelsCleared());

        // The language state sets panelsCleared and drops the earlier resetService flag, so the
        // previous setting's flag does not carry over.
        presenter.fire(new SetActionLanguage2(3));
        assertEquals(3, shared.getInt("locale_helper_selected_language", 0));
        assertTrue(last().isPanelsCleared());
        assertFalse(last().isResetService());

        // The screenshot quality event goes to the action that stores it.
        presenter.fire(new ScreenshotQuality(40));
        assertEquals(40, shared.getInt("screenshot_quality_app", 0));
    }

    @Test
    public void aSettingThatCannotBeStoredChangesNoStateAndTheNextOneStillRuns() {
        // With null preferences the setting cannot be written and resetService stays false; three
        // states in all show that the volume event after it still produced a state.
        MoreSettingViewModel presenter = presenter(null);
        presenter.fire(EmptyActionTwo.INSTANCE);
        assertFalse(last().isResetService());
        presenter.fire(new SetSizeVolume(12));
        assertEquals(3, states.size());
    }
}
