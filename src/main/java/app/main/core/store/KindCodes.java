/*
 * Maps a kind name to a drawable resource id, or -1 for a name it does not recognise. The lookup
 * is a string switch written out by hand. It switches on the name's hashCode, then confirms the
 * match inside the case with equals against the expected name, so two names that share a hash are
 * never confused. It keeps no state.
 */
package app.main.core.store;

import app.core.common.entry.DrawableRes;
import platform.base.app.config.ObfuscatedStrings;

/**
 * Has no fields, so the single shared INSTANCE is all callers need.
 */
public final class KindCodes {
    public static final KindCodes INSTANCE = new KindCodes();

    // Drawable for a kind name, or -1 if the name is not known.
    public final int codeOf(String kind) {
        // kind must not be null: hashCode is called on it directly, so a null name throws
        // NullPointerException instead of giving -1. Each case label is the String.hashCode of one
        // accepted name. That hash is s[0]*31^(n-1)+...+s[n-1] in int arithmetic, which wraps on
        // overflow, so labels can be negative; for example "ab" hashes to 97*31+98 = 3105.
        switch (kind.hashCode()) {
            // A matching hash only selects this case; the equals check below decides the result.
            case -2100000506:
                // The expected name is computed by a decode call only when its case is reached, so
                // one lookup decodes at most one name. The decoded name must hash to this case's
                // label, or no input can ever reach this equals.
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg2100000506;
                // A name that shares the hash but fails equals breaks out here and ends at -1.
                // Without the break, control would fall into the next case and test an unrelated
                // name.
                break;
            case -1771877205:
                // Each remaining case follows the same pattern: the label is the name's hash,
                // equals confirms it, a match returns that case's own drawable constant, and a
                // mismatch breaks to -1.
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg1771877205;
                break;
            case -1732512599:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg1732512599;
                break;
            case -1451840174:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg1451840174;
                break;
            case -698187843:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg698187843;
                break;
            case -624200136:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg624200136;
                break;
            case -571987068:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg571987068;
                break;
            case -482324061:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg482324061;
                break;
            case -445835449:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg445835449;
                break;
            case -330511782:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg330511782;
                break;
            case -196222172:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg196222172;
                break;
            case -131336765:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIconNeg131336765;
                break;
            // Labels run in ascending numeric order, with the negative hashes above and the
            // positive ones from here on. This makes it easy to see where a new name's hash
            // belongs and whether it clashes with an existing label.
            case 687968:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon687968;
                break;
            case 1029649:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1029649;
                break;
            case 1058447:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1058447;
                break;
            case 1121059:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1121059;
                break;
            case 1129923:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1129923;
                break;
            case 1165250:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1165250;
                break;
            case 21175000:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon21175000;
                break;
            case 21345495:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon21345495;
                break;
            case 23782033:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon23782033;
                break;
            case 26758562:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon26758562;
                break;
            case 27671767:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon27671767;
                break;
            case 29279175:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon29279175;
                break;
            case 32480046:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon32480046;
                break;
            case 33180370:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon33180370;
                break;
            case 33339524:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon33339524;
                break;
            case 35191064:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon35191064;
                break;
            case 36175869:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon36175869;
                break;
            case 39056141:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon39056141;
                break;
            case 65702775:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon65702775;
                break;
            case 341984616:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon341984616;
                break;
            case 629080291:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon629080291;
                break;
            case 635285630:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon635285630;
                break;
            case 642509029:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon642509029;
                break;
            case 642617367:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon642617367;
                break;
            case 645069772:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon645069772;
                break;
            case 649063920:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon649063920;
                break;
            case 667743496:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon667743496;
                break;
            case 759851935:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon759851935;
                break;
            case 792584849:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon792584849;
                break;
            case 798785888:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon798785888;
                break;
            case 803941653:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon803941653;
                break;
            case 805555269:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon805555269;
                break;
            case 807768168:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon807768168;
                break;
            case 813558240:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon813558240;
                break;
            case 834952721:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon834952721;
                break;
            case 847563804:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon847563804;
                break;
            case 854760710:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon854760710;
                break;
            case 863327777:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon863327777;
                break;
            case 918289415:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon918289415;
                break;
            case 953946416:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon953946416;
                break;
            case 963465665:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon963465665;
                break;
            case 998479267:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon998479267;
                break;
            case 1011334396:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1011334396;
                break;
            case 1021712357:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1021712357;
                break;
            case 1083987270:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1083987270;
                break;
            case 1110339361:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1110339361;
                break;
            case 1167189212:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1167189212;
                break;
            case 1200784462:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1200784462;
                break;
            case 1276074177:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1276074177;
                break;
            case 1299059616:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1299059616;
                break;
            case 1358634781:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1358634781;
                break;
            case 1654944840:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon1654944840;
                break;
            case 2018175428:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon2018175428;
                break;
            // To add a kind, compute its hashCode and insert a case in order. If a case with that
            // label already exists, add a second equals check inside that case, because Java
            // rejects duplicate case labels.
            case 2054676337:
                if (kind.equals(ObfuscatedStrings.decode("")))
                    return DrawableRes.kindIcon2054676337;
                break;
        }
        // Reached for any name whose hash has no case, and for a name that matches a label but
        // fails its equals check. Callers have to check for -1 before using the result as a
        // drawable.
        return -1;
    }
}
