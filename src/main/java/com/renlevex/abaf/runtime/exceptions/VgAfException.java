package com.renlevex.abaf.runtime.exceptions;

/** Error of the state machine runtime. */
public class VgAfException extends Exception
{
}
