// Stand-in for the Baidu Map SDK's IndoorRouteResult (not served by Maven Central): never produced, since only driving routes are searched.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
