/*
 * Builds alphabetical index sections for a list of titled items. sortItems drives the pipeline:
 * uppercaseNames sets each sortable item's title to the uppercase pinyin of its name.
 * assignSectionLetters then takes the section from the title's first letter or uses "#", and the
 * list is sorted in place. collectSections is a separate pass that gathers distinct section keys
 * in first-seen order; called after sorting, it gives them in display order. Every method returns
 * this, and null or empty lists are left untouched.
 */
package app.model.indexer;

import app.model.item.base.TitledItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 索引元素列表基接口实现类，用于对TitledItem元素列表的各种索引相关操作。
 */
public class SectionIndexerImpl implements SectionIndexer {
    /**
     * 依次检测元素是否参与排序，
     * 若是，则检测元素标题的第一个字母是否为大写英文字母
     * 若是，则使用该字母作为分组名，
     * 若否，则使用#作为分组名
     *
     * @param items 待分组的元素列表
     */
    @Override
    public SectionIndexer assignSectionLetters(List<? extends TitledItem> items) {
        if (items != null && !items.isEmpty()) {
            int size = items.size();

            for (int it = 0; it < size; ++it) {
                TitledItem item = items.get(it);
                // Unsortable items keep whatever section they already had.
                if (item.isSortable()) {
                    String name = item.getTitle().toString();
                    // The title must be non-null and non-empty, or this throws. Only A to Z match,
                    // so a title starting with a digit, such as "3D", falls into "#".
                    String indexLetter = name.substring(0, 1);
                    if (indexLetter.matches("[A-Z]")) {
                        item.setSection(indexLetter);
                    } else {
                        item.setSection("#");
                    }
                }
            }

            return this;
        } else {
            return this;
        }
    }

    /**
     * 依次遍历列表，收集所有分组名称的不重复集合
     *
     * @param items          原始元素列表
     * @param sectionBuilder 存放不重复分组名称的列表
     */
    @Override
    public SectionIndexer collectSections(List<? extends TitledItem> items, List<String> sectionBuilder) {
        if (items != null && !items.isEmpty()) {
            int size = items.size();

            for (int i = 0; i < size; ++i) {
                TitledItem item = items.get(i);
                String sectionNameKey = item.getSectionKey();
                // contains is a linear scan, so keys keep first-seen order and duplicates are
                // dropped; for example, keys A, A, B, # give [A, B, #].
                if (!sectionBuilder.contains(sectionNameKey)) {
                    sectionBuilder.add(sectionNameKey);
                }
            }

            return this;
        } else {
            return this;
        }
    }

    /**
     * 将TitledItem的名称逐字符转换并转为大写后设为标题
     *
     * @param items 原始元素列表
     */
    @Override
    public SectionIndexer uppercaseNames(List<? extends TitledItem> items) {
        if (items != null && !items.isEmpty()) {
            int size = items.size();

            for (int i = 0; i < size; ++i) {
                TitledItem item = items.get(i);
                // The title is rebuilt from getName each time, not from the current title.
                StringBuilder nameBuilder = new StringBuilder();
                if (item.isSortable()) {
                    String name = item.getName();

                    for (int i_ = 0; i_ < name.length(); ++i_) {
                        char name_char = name.charAt(i_);
                        // Characters that are not Chinese come back unchanged, so the name "anna"
                        // becomes the title "ANNA".
                        String name_char_str = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name_char).toUpperCase();
                        nameBuilder.append(name_char_str);
                    }

                    item.setTitle(nameBuilder.toString());
                }
            }

            return this;
        } else {
            return this;
        }
    }

    /**
     * 列表排序：先转换标题并分组，
     * #分组排在最后，其余按标题字符串默认规则比较
     *
     * @param items 原始元素列表
     */
    @Override
    public SectionIndexer sortItems(List<? extends TitledItem> items) {
        if (items != null && !items.isEmpty()) {

            // Order matters: sections are derived from the converted title, so
            // assignSectionLetters must follow uppercaseNames. For example, the name "bob" becomes
            // the title "BOB" and then the section "B".
            uppercaseNames(items);
            assignSectionLetters(items);

            // Collections.sort needs a mutable list. Lettered items come before "#" items and are
            // ordered by String.compareTo, e.g. "ANNA" before "BOB"; "#" items keep their order. An
            // unsortable item on either side compares as equal.
            Collections.sort(items, new Comparator<TitledItem>() {
                public int compare(TitledItem lhs, TitledItem rhs) {
                    if (!lhs.isSortable()) {
                        return 0;
                    } else if (!rhs.isSortable()) {
                        return 0;
                    } else if (lhs.getSectionKey().equals("#")) {
                        return rhs.getSectionKey().equals("#") ? 0 : 1;
                    } else {
                        return rhs.getSectionKey().equals("#") ? -1 : lhs.getTitle().compareTo(rhs.getTitle());
                    }
                }
            });

            return this;
        } else {
            return this;
        }
    }
}
