// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: an item listed under the first
// letter of the pinyin of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
