/*
 * Read-only pair of a chapter id and name; the class has no setters or constructor arguments.
 */
package com.pridalio.comico.th.object.packages;

public class ChapterIDObject
{
    private int id;
    private String name;
    
    public int getId()
    {
        return id;
    }
    
    public String getName()
    {
        return name;
    }
}
