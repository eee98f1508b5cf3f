package com.elvovia.ad.internal.view;

/**
 * Marker interface for views.
 */
public interface ViewMarker {}
