// Stand-in: e4a by-reference boolean.
package com.e4a.runtime.parameters;

public final class BooleanReferenceParameter {
	private final boolean value;

	public BooleanReferenceParameter(boolean value) {
		this.value = value;
	}

	public boolean get() {
		return value;
	}
}
