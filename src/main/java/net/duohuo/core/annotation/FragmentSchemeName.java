/*
 * Runtime retention lets FragmentDisplayActivity read the value and match it against a link's
 * host.
 */
package net.duohuo.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentSchemeName {
    String value();
}
