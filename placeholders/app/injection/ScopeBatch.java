// PLACEHOLDER (owned by group A): app.injection.ScopeBatch, the scope of the app.injection modules.
package app.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeBatch {
}
