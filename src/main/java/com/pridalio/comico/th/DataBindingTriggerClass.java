package com.pridalio.comico.th;

// dumb class to trigger Data Binding code generation
public class DataBindingTriggerClass {}
