// Stand-in: e4a annotation.
package com.e4a.runtime.annotations;

public @interface SimpleEvent {
}
