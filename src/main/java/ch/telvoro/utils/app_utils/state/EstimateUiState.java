/*
 * Tracks eight estimate form fields and combines their states into one complete or incomplete
 * signal for a UiStateListener. Each FormField gets this object as its Listener: a field turning
 * ready reruns checkChanges, and a field turning busy reports complete at once. The add methods
 * insert at fixed positions that the getters read back, so they must run in position order from
 * parcel area (0) to address (7). setCallback must come first, because callback is used without a
 * null check.
 */
package ch.telvoro.utils.app_utils.state;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class EstimateUiState implements FormField.Listener {
    /**
     * Position in this list identifies each field, and getFieldStates and restoreStates rely on
     * the same order.
     */
    private final ArrayList<FormField> fields = new ArrayList<>();
    private UiStateListener callback;
    
    /**
     * Only the value 6 changes checkChanges; any other value counts every field.
     */
    private int mode;

    @Override
    public void onReady() {
        checkChanges();
    }

    public void setSelectedOption(int mode) {
        this.mode = mode;
    }

    /**
     * Informs about the combined state of all fields after every change of a field.
     */
    public interface UiStateListener {
        void onIncomplete();
        void onComplete();
    }

    public void setCallback(UiStateListener callback) {
        this.callback = callback;
    }

    /**
     * States are matched by position, so the list must come from getFieldStates over the same field
     * order. Each entry must name a FieldState constant, and a list longer than the fields throws.
     */
    public void restoreStates(List<String> states) {
        // States are written directly, so no field listener or callback fires during a restore.
        for (int i=0; i<states.size(); i++)
            fields.get(i).setState(FormField.FieldState.valueOf(states.get(i)));
    }

    @Override
    public void onBusy() {
        // A busy field reports complete without checking the other fields.
        callback.onComplete();
    }

    public void addAddress() {
        fields.add(7, new FormField(FormField.FieldType.ADDRESS, this));
    }

    public void addAnnualIncome() {
        fields.add(5, new FormField(FormField.FieldType.ANNUAL_INCOME, this));
    }

    public void addBuildYear() {
        fields.add(3, new FormField(FormField.FieldType.BUILD_YEAR, this));
    }

    public void addCatCode() {
        fields.add(4, new FormField(FormField.FieldType.CAT_CODE, this));
    }

    public void addNetLivingArea() {
        fields.add(1, new FormField(FormField.FieldType.NET_LIVING_AREA, this));
    }

    public void addEquity() {
        fields.add(6, new FormField(FormField.FieldType.EQUITY, this));
    }

    public void addParcelArea() {
        fields.add(0, new FormField(FormField.FieldType.PARCEL_AREA, this));
    }

    public void addRooms() {
        fields.add(2, new FormField(FormField.FieldType.ROOMS, this));
    }

    public FormField getAddressState() {
        return fields.get(7);
    }

    public FormField getIncomeState() {
        return fields.get(5);
    }

    public FormField getYearBuiltState() {
        return fields.get(3);
    }

    public FormField getPropertyTypeState() {
        return fields.get(4);
    }

    public List<String> getFieldStates() {
        List<String> states = new ArrayList<>();
        for (FormField field:fields)
            states.add(field.getState().name());

        return states;
    }

    public FormField getLivingAreaState() {
        return fields.get(1);
    }

    public FormField getEquityState() {
        return fields.get(6);
    }

    public FormField getParcelAreaState() {
        return fields.get(0);
    }

    public FormField getRoomsState() {
        return fields.get(2);
    }

    public void checkChanges() {
        boolean ready = true;
        boolean init = true;

        for (FormField field:fields) {

            // in mode 6 the parcel area is left out of the evaluation
            if (field.getType() == FormField.FieldType.PARCEL_AREA &&
                    mode == 6) {
                continue;
            }

            // ready stays true only while every counted field is INIT or READY, and init only
            // while every one is INIT.
            ready = ready && field.isAvailable();
            init = init && field.isInit();
        }

        // Example: all INIT gives onComplete, one READY with the rest INIT gives onIncomplete, and
        // any BUSY or unset field gives onComplete. An empty list also gives onComplete.
        if (ready && !init) {
            callback.onIncomplete();
        } else {
            callback.onComplete();
        }
    }

    public void markSaved() {
        for (FormField field:fields)
            field.setUnchanged();

        // setUnchanged notifies nothing, so the callback is told once here rather than once per
        // field.
        clearEditing();
    }

    public void clearEditing() {
        callback.onComplete();
    }
}
