#!/usr/bin/env python3
"""Android steps of the Maven build (run at generate-sources with the build directory as argument):
puts the classes of every AAR on the class path, copies the sources that build/excludes.txt does not
leave out to target/app-src, runs Debian's aapt on the app's and the libraries' res and assets (R for com.selbezo
and resources.ap_ for Robolectric), and writes and compiles one R class per library package."""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
CLASSES, TEST_CLASSES = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
OWN_LIBRARY_R = {'io.github.galbeto.expandable_textview'}  # checked in with the sources


def read_list(name):
    p = os.path.join(T, name)
    return [x for x in open(p).read().strip().split(os.pathsep) if x] if os.path.exists(p) else []


def stamp_ok(name, key):
    p = os.path.join(T, name + '.stamp')
    return os.path.exists(p) and open(p).read() == key


def stamp(name, key):
    open(os.path.join(T, name + '.stamp'), 'w').write(key)


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with z.open(n) as f, zipfile.ZipFile(f) as jar:
                    for m in jar.namelist():
                        if m.endswith('/') or m == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', m):
                            continue
                        out = os.path.join(dest, m)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as o:
                            o.write(jar.read(m))


# ---- library res, rewritten for Debian's aapt (API 29 framework) ----
def framework_attrs():
    out = subprocess.run(['aapt', 'd', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))


def inline_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_values(text, fw):
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]+")>([^<]*)</id>', r'<item type="id" name=\1>\2</item>', text)
    text = re.sub(r'<dimen name=("[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name=\1>\2</item>', text)

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="android:([A-Za-z0-9_]+)"', tag)
        if not name:
            return tag
        if name.group(1) in fw:
            return re.sub(r'\s+format="[^"]*"', '', tag)
        tag = tag.replace('name="android:', 'name="android_')
        if 'format=' not in tag and tag.endswith('/>'):
            tag = tag[:-2] + ' format="reference|string|integer|boolean|color|float|dimension|fraction"/>'
        return tag
    text = re.sub(r'<attr\b[^>]*>', attr, text)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in fw else '', text, flags=re.S)
    text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in fw else '', text)
    return text


def fix_xml(text, fw):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else '', text)


def too_new(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) >= 30


def unpack_res(aars, fw):
    libs = []
    base = os.path.join(T, 'aar')
    for aar in aars:
        key = os.path.basename(aar)[:-4]
        d = os.path.join(base, key)
        libs.append(d)
        if os.path.exists(os.path.join(d, 'done-assets')):
            continue
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
        with zipfile.ZipFile(aar) as z:
            macros = {}
            for n in z.namelist():
                if n.startswith('res/values') and n.endswith('.xml'):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
            for _ in range(5):
                macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v.strip())
                          for k, v in macros.items()}
            for n in z.namelist():
                if n in ('R.txt', 'AndroidManifest.xml'):
                    open(os.path.join(d, n), 'wb').write(z.read(n))
                elif n.startswith('assets/') and not n.endswith('/'):
                    os.makedirs(os.path.dirname(os.path.join(d, n)), exist_ok=True)
                    open(os.path.join(d, n), 'wb').write(z.read(n))
                elif n.startswith('res/') and not n.endswith('/'):
                    folder = n.split('/')[1]
                    if too_new(folder):
                        continue
                    out = os.path.join(d, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(n)
                    if n.endswith('.xml'):
                        text = inline_macros(data.decode('utf-8'), macros)
                        text = fix_values(text, fw) if folder.startswith('values') else fix_xml(text, fw)
                        data = text.encode('utf-8')
                    open(out, 'wb').write(data)
        open(os.path.join(d, 'done-assets'), 'w').write('')
    return libs


def package_of(d):
    p = os.path.join(d, 'AndroidManifest.xml')
    m = re.search(r'package="([^"]+)"', open(p, encoding='utf-8', errors='replace').read()) if os.path.exists(p) else None
    return m.group(1) if m else None


def parse_rtxt(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(pkg, names, app, out_dir):
    types = {}
    for (typ, name), (kind, _) in names.items():
        types.setdefault(typ, []).append((name, kind))
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for name, kind in sorted(types[typ]):
            kind_app, value = app.get((typ, name), (kind, '{ }' if kind == 'int[]' else '0'))
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    p = os.path.join(out_dir, pkg.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w').write('\n'.join(lines) + '\n')


def copy_sources():
    ex_file = os.environ.get('BUILD_EXCLUDES', os.path.join(ROOT, 'build', 'excludes.txt'))
    excludes = set()
    if os.path.exists(ex_file):
        excludes = {l.strip() for l in open(ex_file) if l.strip() and not l.startswith('#')}
    dest = os.path.join(T, 'app-src')
    shutil.rmtree(dest, ignore_errors=True)
    for src in (os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs/android/java')):
        for dirpath, _, files in os.walk(src):
            for f in files:
                full = os.path.join(dirpath, f)
                rel = os.path.relpath(full, src)
                if rel in excludes or not f.endswith(('.java', '.kt')):
                    continue
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(full, out)


def prune_classes():
    """Deletes every class file that the last build compiled, so none stands in for a source left out now."""
    listing = os.path.join(T, 'lib-classes.txt')
    if not os.path.exists(listing):
        shutil.rmtree(CLASSES, ignore_errors=True)
        for f in ('aar-classes.stamp', 'aapt.stamp'):
            if os.path.exists(os.path.join(T, f)):
                os.remove(os.path.join(T, f))
        os.makedirs(CLASSES)
        return
    keep = set(open(listing).read().split('\n'))
    for dirpath, _, files in os.walk(CLASSES):
        for f in files:
            p = os.path.join(dirpath, f)
            if p not in keep:
                os.remove(p)


def list_classes():
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(CLASSES) for f in fs]
    open(os.path.join(T, 'lib-classes.txt'), 'w').write('\n'.join(files))


def main():
    os.makedirs(T, exist_ok=True)
    prune_classes()
    os.makedirs(TEST_CLASSES, exist_ok=True)
    main_aars = read_list('aars-main.txt')
    test_aars = [a for a in read_list('aars-test.txt') if a not in main_aars]
    key = '\n'.join(main_aars + ['--'] + test_aars)
    if not stamp_ok('aar-classes', key):
        for a in main_aars:
            extract_classes(a, CLASSES)
        for a in test_aars:
            extract_classes(a, TEST_CLASSES)
        stamp('aar-classes', key)
    copy_sources()

    fw = framework_attrs()
    libs = unpack_res(main_aars, fw)
    res_dirs = [os.path.join(d, 'res') for d in libs if os.path.isdir(os.path.join(d, 'res'))]
    app_res = os.environ.get('APP_RES', os.path.join(ROOT, 'src/main/res'))
    manifest = os.environ.get('APP_MANIFEST', os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
    if not os.path.exists(manifest):
        manifest = os.path.join(T, 'AndroidManifest.xml')
        open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.selbezo"/>')
    rgen = os.path.join(T, 'generated-sources', 'r-all')
    h = hashlib.sha1()
    for top in [app_res, os.path.join(ROOT, 'src/main/assets'), manifest]:
        for dirpath, _, files in sorted(os.walk(top)) if os.path.isdir(top) else [(os.path.dirname(top), None, [os.path.basename(top)])]:
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                if os.path.exists(p):
                    h.update(p.encode()); h.update(open(p, 'rb').read())
    # Libraries' assets go in after the app's: aapt keeps the first -A's file, so the app wins.
    asset_dirs = [os.path.join(d, 'assets') for d in libs if os.path.isdir(os.path.join(d, 'assets'))]
    h.update('\n'.join(res_dirs + asset_dirs).encode())
    if stamp_ok('aapt', h.hexdigest()) and os.path.exists(os.path.join(CLASSES, 'com/selbezo/R.class')):
        list_classes()
        return
    shutil.rmtree(rgen, ignore_errors=True)
    os.makedirs(rgen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', rgen, '-F', os.path.join(T, 'resources.ap_'),
           '--output-text-symbols', T]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for r in res_dirs:
        cmd += ['-S', r]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    for a in asset_dirs:
        cmd += ['-A', a]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    app = parse_rtxt(os.path.join(T, 'R.txt'))
    done = {'com.selbezo'} | OWN_LIBRARY_R
    for d in libs:
        pkg = package_of(d)
        rt = os.path.join(d, 'R.txt')
        if not pkg or pkg in done or not os.path.exists(rt) or os.path.getsize(rt) == 0:
            continue
        done.add(pkg)
        write_r(pkg, parse_rtxt(rt), app, rgen)
    srcs = [os.path.join(dp, f) for dp, _, fs in os.walk(rgen) for f in fs if f.endswith('.java')]
    argfile = os.path.join(T, 'r-sources.txt')
    open(argfile, 'w').write('\n'.join(srcs))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', CLASSES, '@' + argfile],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-5000:] + r.stderr[-5000:])
        sys.exit('javac of R classes failed')
    stamp('aapt', h.hexdigest())
    list_classes()


if __name__ == '__main__':
    main()
