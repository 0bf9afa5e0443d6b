package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.order_edit.OrderEditorActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;

/**
 * Job 8 (edit order lines): a tap on the order's card on its detail opens the line editor, where
 * the driver changes a line's quantity, adds a dish and removes one, or changes a dish and
 * restores the original lines; the server keeps each change and the editor draws the lines it
 * answers with.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderLineEditJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /**
     * The detail is opened through `OrderDetailJobTest.openDetail`, and a tap on the order code on
     * its card opens the editor.
     */
    private static OrderEditorActivity openEditor() throws Exception {
        OrderDetailActivity detail = OrderDetailJobTest.openDetail("LS9001");
        Screens.tap(detail, "LS9001");
        return Screens.open(detail, OrderEditorActivity.class);
    }

    private static JsonArray lines() {
        return StandInServer.backend().order("LS9001").getAsJsonArray("lines");
    }

    private static JsonObject line(int index) {
        return lines().get(index).getAsJsonObject();
    }

    /** The dish form: name, price, and its confirm once the form has checked what was typed. */
    private static void fillDish(Activity editor, String name, String price) throws InterruptedException {
        ((EditText) editor.findViewById(R.id.edtDishName)).setText(name);
        ((EditText) editor.findViewById(R.id.edt_price)).setText(price);
        Screens.settle();
        editor.findViewById(R.id.btnConfirm).performClick();
        Screens.settle();
    }

    @Test
    public void theDriverChangesAQuantityAddsADishAndRemovesOne() throws Exception {
        OrderEditorActivity editor = openEditor();
        // The two numbered rows "1. " and "2. " show the order's two starting lines.
        Screens.drawn(editor, "1. ");
        Screens.drawn(editor, "2. ");

        Screens.tap(editor, "Change quantity");
        // One press on plus followed by confirm leaves the first line at quantity 2 on the server.
        editor.findViewById(R.id.btnPlus).performClick();
        editor.findViewById(R.id.btnConfirm).performClick();
        Screens.settle();
        assertEquals(2, line(0).get("quantity").getAsInt());
        Screens.drawn(editor, "x2");

        Screens.tap(editor, "Add a dish");
        fillDish(editor, "Nuoc cam", "15000");
        // The new dish is appended as a third line, at index 2.
        assertEquals(3, lines().size());
        assertEquals("Nuoc cam", line(2).get("name").getAsString());
        assertEquals(15000, line(2).get("price").getAsInt());
        Screens.drawn(editor, "3. ");

        Screens.tap(editor, "Remove");
        // `btn_ok` confirms the removal in the prompt.
        editor.findViewById(R.id.btn_ok).performClick();
        Screens.settle();
        // The removed line stays at index 0 flagged `isDeleted`, so index 1 is still "Tra da" and
        // the editor still draws a third row.
        assertTrue(line(0).get("isDeleted").getAsBoolean());
        assertEquals("Tra da", line(1).get("name").getAsString());
        Screens.drawn(editor, "3. ");
        assertEquals(1, StandInServer.backend().calls().stream().filter(c -> c.equals("PUT /v5.1/orders/9001/lines/1/remove")).count());
    }

    @Test
    public void aChangedDishIsUndoneByRestoringTheOriginalLines() throws Exception {
        OrderEditorActivity editor = openEditor();

        Screens.tap(editor, "Change");
        fillDish(editor, "Com ga", "45000");
        // Changing a dish flags the original line as deleted and appends the new dish at index 2.
        assertTrue(line(0).get("isDeleted").getAsBoolean());
        assertEquals("Com ga", line(2).get("name").getAsString());
        Screens.drawn(editor, "Com ga");

        Screens.tap(editor, "Restore the original dishes");
        // After the restore, the server holds only the two original lines, with "Com tam" first,
        // and the editor no longer draws "Com ga".
        assertEquals(2, lines().size());
        assertEquals("Com tam", line(0).get("name").getAsString());
        assertTrue(Screens.find(editor.getWindow().getDecorView(), "Com ga") == null);
    }
}
