package com.selbezo.requests

/** Request vacío; se serializa como "{}" */
class EmptyRequest
