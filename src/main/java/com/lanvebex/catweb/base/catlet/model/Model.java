package com.lanvebex.catweb.base.catlet.model;

//--------------------------------------------------------------------------
// The model of a CATlet
//--------------------------------------------------------------------------
public interface Model
{
}
