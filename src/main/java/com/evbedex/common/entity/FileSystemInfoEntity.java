/*
 * Plain data holder extending UFOBaseEntity with public fields for a named entry's depth, type,
 * full path and two flags that start false.
 */
package com.evbedex.common.entity;

import com.evbedex.common.base.UFOBaseEntity;

public class FileSystemInfoEntity extends UFOBaseEntity 
{
    public String name;

    public int depth;

    public boolean isList = false;
    
    public boolean isLast = false;

    public String fileTp;

    public String fullPath;
}
