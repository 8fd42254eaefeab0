package dalritia;

import java.io.Serializable;

/**
 * Indicates the scope in which an operation regarding stringifiers would
 * take place.
 */
public class StringifierScope implements Serializable {

	/**
	 * @see Stringifier
	 */
	public static final StringifierScope ALL_THREADS =
		new StringifierScope(0);

	/**
	 * @see Stringifier
	 */
	public static final StringifierScope THIS_THREAD_ONLY =
		new StringifierScope(1);
    
    /**
     * @see Stringifier
     */
    public static final StringifierScope THIS_CALL_ONLY =
        new StringifierScope(2);

	/**
	 * The constructor is protected, so subclasses can exist. Because equals checks only instanceof
	 * and the int, a subclass instance holding 0 equals ALL_THREADS.
	 */
	protected StringifierScope(int aN) {
		_n = aN;
	}

	public String toString() {
		String txt = "";

		// Scopes are compared by int value rather than identity, so a deserialized copy of a
		// constant still prints its name.
		if (this._n == StringifierScope.ALL_THREADS.getValue()) {
			txt = "ALL_THREADS";
		}
		else
			if (this._n
				== StringifierScope.THIS_THREAD_ONLY.getValue()) {
				txt = "THIS_THREAD_ONLY";
			}
            else if (this._n
                == StringifierScope.THIS_CALL_ONLY.getValue()) {
                txt = "THIS_CALL_ONLY";
            }
			else {
				// Any value other than 0, 1 or 2 prints as the bare number.
				txt = "" + this._n;
			}

		return txt;
	}

	/**
	 * Returns <code>true</code> if the other object is a scope holding
	 * the same scope value (an <code>int</code>).
	 */
	public boolean equals(Object anOther) {
		return anOther instanceof StringifierScope
			&& this._n == ((StringifierScope) anOther)._n;
	}

	/**
	 * Returns the hash code of the <code>Integer</code> representing
	 * the <code>int</code> value of this object.
	 */
	public int hashCode() {
		// Integer's hash of _n is _n itself, which keeps this consistent with equals.
		return (new Integer(this._n)).hashCode();
	}

	/**
	 * Gets the <code>int</code> value of this scope.
	 */
	public int getValue() {
		return this._n;
	}
    
	private int _n = 0;
}
