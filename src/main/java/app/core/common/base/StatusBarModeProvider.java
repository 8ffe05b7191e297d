/*
 * Declares which status-bar mode a screen wants.
 */
package app.core.common.base;

import raptor.matrix.common.base.StatusBarMode;

public interface StatusBarModeProvider {
    StatusBarMode getStatusBarMode();
}
