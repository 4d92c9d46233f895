// Stand-in for the XPopup library (not served by the registry): only what this app calls.
package com.lxj.xpopup.animator;

/** Popup animation type; only the type is used, popups show without animation. */
public abstract class PopupAnimator {
}
