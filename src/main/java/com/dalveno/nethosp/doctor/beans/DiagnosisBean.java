package com.dalveno.nethosp.doctor.beans;

/**
 * One diagnosis tag. content is the text saved for a patient, diagnosis the text of a tag in
 * the doctor's own list. Ids starting with "-" mark local placeholder entries. select is a
 * local UI flag.
 */
public class DiagnosisBean {

    /**
     * An id starting with "-" is a local placeholder, so it must not be treated as a server id.
     */
    private String id;
    private String content;
    private String diagnosis;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * diagnosis has no setter and comes only from parsing, while content and id can also be set
     * locally.
     */
    public String getDiagnosis() {
        return diagnosis;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
