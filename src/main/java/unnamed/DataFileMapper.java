/*
 * A Function that takes a file group held in target and either resolves a data-file request to the
 * matching data file or builds metadata for a data file. The mode fixed at construction picks the
 * branch. Mode 0 uses the types suffixed 2, mode 1 builds metadata, and any other value repeats
 * mode 0's logic with the unsuffixed types. In the lookup branches, the group's files are scanned
 * in order and the first file whose id equals the request's id is returned. If the request carries
 * a timing extension, its start and end times are copied into a rebuilt file.
 */
package unnamed;

import java.util.function.Function;

public final class DataFileMapper implements Function {
    /**
     * Selects the branch in apply. It also decides which types target and the argument are cast
     * to, so a mismatched pair fails with ClassCastException.
     */
    public final int mode;
    public final Object target;

    public DataFileMapper(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.mode;
        Object target = this.target;
        Object result = null;
        switch (i) {
            case 0: {
                FileGroup2 fileGroup = (FileGroup2) target;
                DataFileRequest2 request = (DataFileRequest2) obj;
                // The scan stops at the first equal id, so later files sharing that id are never
                // considered.
                for (DataFile2 dataFile : (Iterable<DataFile2>) fileGroup.getDataFiles()) {
                    if (dataFile.getFileId().equals(request.getFileId())) {
                        MessageExtension2 extension = TimingMessage2.messageExtension;
                        // The extension is read only when the value from invokeMethod(6, null) is
                        // the extension's containingDefault. On a mismatch, the failure goes
                        // through Checks.fail and result is left null.
                        if (extension.containingDefault != ((GeneratedMessageLite2) request.invokeMethod(6, null))) {
                            Checks.fail("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                        } else {
                            ExtensionInfo2 descriptor = extension.descriptor;
                            // If no timing value is stored under the descriptor, the matched file
                            // is returned as it is.
                            if (request.extensions.fields.get(descriptor) == null) {
                                result = dataFile;
                            } else {
                                if (extension.containingDefault != ((GeneratedMessageLite2) request.invokeMethod(6, null))) {
                                    Checks.fail("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                                } else {
                                    Object value = request.extensions.fields.get(descriptor);
                                    if (value == null) {
                                        value = extension.defaultValue;
                                    } else if (descriptor.fieldType.javaType == ValueKind2.ENUM) {
                                        Integer integer = (Integer) value;
                                        throw null;
                                    }
                                    TimingMessage2 timingMessage2 = (TimingMessage2) value;
                                    // The file is copied into a builder, and ensureMutable is
                                    // called before each setter on the builder's instance. For
                                    // example, a request carrying start 100 and end 250 yields a
                                    // rebuilt file with startTime 100 and endTime 250, and its
                                    // other fields come from the original.
                                    ProtoBuilderBase protoBuilderBase = (DataFileBuilder2) dataFile.toBuilder();
                                    long startTime = timingMessage2.getStartTime();
                                    protoBuilderBase.ensureMutable();
                                    DataFile2.setStartTime((DataFile2) protoBuilderBase.instance, startTime);
                                    long endTime = timingMessage2.getEndTime();
                                    protoBuilderBase.ensureMutable();
                                    DataFile2.setEndTime((DataFile2) protoBuilderBase.instance, endTime);
                                    result = (DataFile2) protoBuilderBase.build();
                                }
                            }
                        }
                        return result;
                    }
                }
                // Reached only when no file id matches. The message includes the requested id.
                Checks.fail("DataFileGroupInternal does not contain DataFile with fileId: ".concat(String.valueOf(request.getFileId())));
                return null;
            }
            case 1:
                // Mode 1 treats the argument as a data file and target as its group, and passes
                // the group's info to ImageDecoder2.buildMetadata.
                return ImageDecoder2.buildMetadata((DataFile2) obj, ((FileGroup2) target).getGroupInfo());
            default: {
                // Same lookup and timing copy as mode 0, using the unsuffixed message types.
                FileGroup fileGroup = (FileGroup) target;
                DataFileRequest request = (DataFileRequest) obj;
                for (DataFile dataFile : (Iterable<DataFile>) fileGroup.getDataFiles()) {
                    if (dataFile.getFileId().equals(request.getFileId())) {
                        MessageExtension extension = TimingMessage.messageExtension;
                        if (extension.containingDefault != ((LiteMessage) request.invokeMethod(6, null))) {
                            Checks.fail("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                        } else {
                            ExtensionInfo descriptor = extension.descriptor;
                            if (request.extensions.fields.get(descriptor) == null) {
                                result = dataFile;
                            } else {
                                if (extension.containingDefault != ((LiteMessage) request.invokeMethod(6, null))) {
                                    Checks.fail("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
                                } else {
                                    Object value = request.extensions.fields.get(descriptor);
                                    if (value == null) {
                                        value = extension.defaultValue;
                                    } else if (descriptor.fieldType.javaType == ValueKind.ENUM) {
                                        Integer integer = (Integer) value;
                                        throw null;
                                    }
                                    TimingMessage timingMessage = (TimingMessage) value;
                                    MessageBuilder messageBuilder = (DataFileBuilder) dataFile.toBuilder();
                                    long startTime = timingMessage.getStartTime();
                                    messageBuilder.ensureMutable();
                                    DataFile.setStartTime((DataFile) messageBuilder.instance, startTime);
                                    long endTime = timingMessage.getEndTime();
                                    messageBuilder.ensureMutable();
                                    DataFile.setEndTime((DataFile) messageBuilder.instance, endTime);
                                    result = (DataFile) messageBuilder.build();
                                }
                            }
                        }
                        return result;
                    }
                }
                Checks.fail("DataFileGroupInternal does not contain DataFile with fileId: ".concat(String.valueOf(request.getFileId())));
                return null;
            }
        }
    }
}
