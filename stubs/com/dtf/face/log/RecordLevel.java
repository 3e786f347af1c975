// Stand-in for the face-verification SDK's com.dtf.face.log.RecordLevel (an SDK that cannot be had), written from
// the app's calls; not the SDK's code.
package com.dtf.face.log;

public enum RecordLevel {
    LOG_ERROR
}
