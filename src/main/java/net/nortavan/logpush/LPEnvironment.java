/*
 * Deprecated two-value environment enum whose only behavior maps each constant to the
 * LBEnvironment constant of the same name.
 */
package net.nortavan.logpush;

import net.nortavan.logbase.LBEnvironment;

@Deprecated
public enum LPEnvironment {
    Development,
    Production;

    LBEnvironment toLBEnvironment() {
        // This null is returned only for a constant without a case below; both current constants
        // have one.
        LBEnvironment env = null;
        switch (this) {
            case Development:
                env = LBEnvironment.Development;
                break;
            case Production:
                env = LBEnvironment.Production;
                break;
        }
        return env;
    }
}
