/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so (a vendor download, not served
   here). App.initOaidAndAppLog loads it by name; the build compiles this empty library for the
   machine it runs on, so the load succeeds. */
int msaoaidsec_stand_in;
