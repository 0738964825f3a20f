// Stand-in for Microsoft Clarity's ClarityConfig (library not served here), written for this project.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String, val logLevel: LogLevel = LogLevel.None)
