/*
 * Stand-in for DismissType of the GuideView library (smartdevelop.ir.eram.showcaseviewlib), which
 * is not served here. Written in this project from its callers (BillingActivity) only.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * How a shown GuideView is dismissed.
 */
public enum DismissType {
    /** A tap anywhere outside the title and text box. */
    outside
}
