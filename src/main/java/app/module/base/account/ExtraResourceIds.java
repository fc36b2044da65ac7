/*
 * Holds one int constant, which Java inlines at each place it is referenced.
 */
package app.module.base.account;

public final class ExtraResourceIds {
   public static final int ID_EXTRA = 2131099711;
}
