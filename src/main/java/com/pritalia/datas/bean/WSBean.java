/*
 * Base bean for web service entities, holding an id, a name, an optional generic name and a
 * name-match flag. equals and hashCode use only the id and require the exact same class.
 * compareIds gives a looser id match that ignores braces and case.
 */
package com.pritalia.datas.bean;

import java.io.Serializable;

public class WSBean implements Serializable, Cloneable
{
    protected String id;
    protected String name;
    protected boolean nameMatch;
    protected String genericName;

    public WSBean()
    {
    }

    public WSBean(String id)
    {
        this.id = id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNameMatch(boolean nameMatch)
    {
        this.nameMatch = nameMatch;
    }

    public void setGenericName(String genericName)
    {
        this.genericName = genericName;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isNameMatch()
    {
        return nameMatch;
    }

    public String getGenericName()
    {
        // Falls back to name only when genericName is null; an empty genericName is returned as it
        // is.
        return genericName == null ? name : genericName;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The exact-class check means a subclass instance never equals a WSBean, or an instance of
        // another subclass, with the same id.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        WSBean wsBean = (WSBean) o;

        // Two null ids count as equal; one null id against a non-null id does not.
        return !(id != null ? !id.equals(wsBean.id) : wsBean.id != null);
    }

    @Override
    public int hashCode()
    {
        // Null ids hash to 0, which keeps hashing consistent with equals treating two null ids as
        // equal.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Compare ids, ignoring braces and case
     * @param id
     * @return
     */
    public boolean compareIds(String id)
    {
        // For example, "{AB-1}" and "ab-1" match. Braces are stripped wherever they appear. Unlike
        // equals, a null on either side returns false, even when both ids are null.
        return this.id != null && id != null && this.id.replace("{","").replace("}", "").equalsIgnoreCase(id.replace("{","").replace("}", ""));
    }
}
