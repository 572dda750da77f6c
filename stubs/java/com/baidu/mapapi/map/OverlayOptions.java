// Stand-in for the Baidu Map SDK's OverlayOptions (not served by Maven Central): the description of an overlay to add to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay getOverlay();
}
