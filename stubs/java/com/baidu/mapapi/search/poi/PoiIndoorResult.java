// Stand-in for the Baidu Map SDK's PoiIndoorResult (not served by Maven Central): never produced, since indoor searches are not made.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
