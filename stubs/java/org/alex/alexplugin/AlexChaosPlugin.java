package org.alex.alexplugin;

/**
 * Stand-in for the analytics SDK's plug-in for the Chaos JS bridge (outside code, not to be had here): the
 * order page registers it by class; the stand-in bridge offers it no calls.
 */
public class AlexChaosPlugin {
}
