package dalritia.core;

/**
 * This is a TS preference policy that always yields a fixed preference.
 */
public class ConstantTSPreference extends TSPreferenceBase {
    ///CLOVER:OFF
    public ConstantTSPreference() {
    }

    public ConstantTSPreference(boolean preference) {
        _preference = preference;
    }

    public void setTSPreferred(boolean b) {
        _preference = b;
    }
    ///CLOVER:ON

    public boolean isTSPreferred() {
        // Returns the fixed setting whatever the owner or object; false unless set.
        return _preference;
    }

    private boolean _preference = false;
}
