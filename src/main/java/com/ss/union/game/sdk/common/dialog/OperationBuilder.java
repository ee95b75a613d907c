package com.ss.union.game.sdk.common.dialog;

public class OperationBuilder {
    /** How a dialog's window enters and leaves; MainDialog reads type from BUNDLE_FLOW_ANIMATION. */
    public enum Animation {
        DEFAULT(0),
        NONE(1),
        LEFT(2),
        RIGHT(3),
        BOTTOM(4),
        TOP(5);

        public final int type;

        Animation(int type) {
            this.type = type;
        }
    }
}
