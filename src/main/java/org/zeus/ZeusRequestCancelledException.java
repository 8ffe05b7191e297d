package org.zeus;

import java.io.IOException;

/** A request was cancelled before or while it ran. */
public class ZeusRequestCancelledException extends IOException {
}
