// Stand-in: e4a annotation.
package com.e4a.runtime.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleDataElement {
}
