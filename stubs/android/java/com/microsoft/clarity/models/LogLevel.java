// Stand-in for Microsoft Clarity's LogLevel (library not served here), written for this project.
package com.microsoft.clarity.models;

public enum LogLevel { Verbose, Debug, Info, Warning, Error, None }
