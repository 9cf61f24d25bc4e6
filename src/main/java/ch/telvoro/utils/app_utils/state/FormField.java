package ch.telvoro.utils.app_utils.state;

public class FormField {
    /**
     * The state is null until it is first set or marked. A null state is neither init nor
     * available.
     */
    private FieldState state;
    private final FieldType type;
    private final Listener listener;

    FormField(FieldType type, Listener listener) {
        this.type = type;
        this.listener = listener;
    }

    FieldType getType() {
        return type;
    }

    void setState(FieldState state) {
        this.state = state;
    }

    FieldState getState() {
        return state;
    }

    boolean isInit() {
        return state == FieldState.INIT;
    }

    /**
     * INIT counts as available too, so only BUSY or a missing state makes a field unavailable.
     */
    boolean isAvailable() {
        return state == FieldState.READY || state == FieldState.INIT;
    }

    public enum FieldType {
        PARCEL_AREA,
        NET_LIVING_AREA,
        ROOMS,
        CAT_CODE,
        BUILD_YEAR,
        ANNUAL_INCOME,
        EQUITY,
        ADDRESS
    }

    enum FieldState {
        INIT,
        READY,
        BUSY
    }

    /**
     * Notified when a field changes to the ready or the busy state.
     */
    public interface Listener {
        void onReady();
        void onBusy();
    }

    /**
     * Marks the field as loading a value and notifies the listener.
     */
    public void startEditing() {
        // Unlike setChanged, this notifies on every call, even when the field is already busy.
        state = FieldState.BUSY;
        listener.onBusy();
    }

    /**
     * Puts the field back into the INIT state without notifying the listener.
     */
    public void setUnchanged() {
        state = FieldState.INIT;
    }

    /**
     * Marks the field as holding a value; the listener is only notified on an actual change.
     */
    public void setChanged() {
        if (state != FieldState.READY) {
            state = FieldState.READY;
            listener.onReady();
        }
    }
}
