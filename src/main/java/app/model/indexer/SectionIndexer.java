/*
 * Declares the steps for grouping titled items by index letter. Each step works on the given list
 * in place and returns the indexer, so calls can be chained.
 */
package app.model.indexer;

import app.model.item.base.TitledItem;

import java.util.List;

/**
 * 索引元素列表基接口，被实现，用于对TitledItem元素列表的各种索引相关操作。
 */
public interface SectionIndexer {
    SectionIndexer assignSectionLetters(List<? extends TitledItem> items);

    SectionIndexer collectSections(List<? extends TitledItem> items, List<String> sectionCollector);

    SectionIndexer uppercaseNames(List<? extends TitledItem> items);

    SectionIndexer sortItems(List<? extends TitledItem> items);
}
