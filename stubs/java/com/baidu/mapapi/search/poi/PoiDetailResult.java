// Stand-in for the Baidu Map SDK's PoiDetailResult (not served by Maven Central): never produced, since detail searches are not made.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
