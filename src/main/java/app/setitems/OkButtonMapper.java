package app.setitems;

import app.result.OkButtonResult;

import functions.Consumer;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Stateless mapper shared as INSTANCE. Every OK press becomes an OkButtonResult wrapping
 * CloseResult.INSTANCE.
 */
final class OkButtonMapper extends LambdaBase implements Consumer {
    public static final OkButtonMapper INSTANCE;

    static {
        INSTANCE = new OkButtonMapper();
    }

    OkButtonMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The cast only holds because toActions routes nothing but OkButton events here.
        return this.apply(((OkButton) value));
    }

    public final OkButtonResult apply(OkButton it) {
        Checks.checkParameter(it, "it");
        return new OkButtonResult(CloseResult.INSTANCE);
    }
}
